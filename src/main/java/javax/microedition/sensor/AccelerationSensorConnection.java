package javax.microedition.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.solsatra.android.wrapper.AppSettings;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.IOException;

/**
 * The JSR-256 acceleration sensor connection ("android://sensorinfo_JSR256_acceleration"): it
 * keeps the latest accelerometer values until closed. The build switch AppSettings.sensorEnabled
 * turns the sensor off, and then there is no connection to open.
 */
public class AccelerationSensorConnection implements javax.microedition.io.Connection, SensorEventListener {
    public final float[] values = new float[3];

    private SensorManager manager;

    public static javax.microedition.io.Connection open() throws IOException {
        if (!AppSettings.sensorEnabled) {
            throw new IOException("sensor off in this build");
        }
        AccelerationSensorConnection connection = new AccelerationSensorConnection();
        connection.manager = (SensorManager) PlatformBridge.getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = connection.manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            throw new IOException("no acceleration sensor");
        }
        connection.manager.registerListener(connection, sensor, SensorManager.SENSOR_DELAY_GAME);
        return connection;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        System.arraycopy(event.values, 0, values, 0, 3);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void close() {
        manager.unregisterListener(this);
    }
}
