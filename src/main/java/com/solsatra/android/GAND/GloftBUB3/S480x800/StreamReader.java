/*
 * Background reader that turns an InputStream into byte arrays appended to a shared Vector. In
 * framed mode each message is a 2-byte big-endian length followed by that many bytes, buffered
 * across reads. Otherwise each read of up to 2048 bytes is queued as it comes. Reading stops at
 * end of stream, on an incomplete frame or on a read error, which is recorded unless the owner was
 * closed. The thread sleeps 300 ms after each queued message.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

import java.io.InputStream;
import java.util.Vector;

final class StreamReader extends Thread
{

	boolean running;
	private final Connection owner;
	private InputStream input;
	private Vector queue;
	private byte chunk[];
	private boolean framed;
	private byte buffer[];
	private int readPos;
	private int readCount;
	private Connection errorHolder;

	public StreamReader(Connection owner, InputStream stream, Vector queue,
			boolean framed, Connection errorHolder)
	{
		this.owner = owner;
		input = stream;
		this.queue = queue;
		chunk = new byte[2048];
		this.framed = framed;
		this.errorHolder = errorHolder;
	}

	private byte[] readBytes(int count)
	{
		// Keeps reading until count bytes are buffered; null means the stream stopped partway
		// through the frame.
		for (; running && buffer.length - readPos < count; fillBuffer());
		if (buffer.length - readPos < count)
			return null;
		byte bytes[] = new byte[count];
		System.arraycopy(buffer, readPos, bytes, 0, count);
		readPos += count;
		return bytes;
	}

	private void fillBuffer()
	{
		// If read throws, readCount stays at -2 and the negative check below stops the loop.
		readCount = -2;
		try
		{
			if (framed)
				readCount = input.read(chunk, 0, chunk.length);
			else
			{
				GameEngine.log((new StringBuilder()).append("START").append(
						"------RECVBYTES").append("------RECVBYTES").append(
						"------RECVBYTES").toString());
				GameEngine.log("tcp_RECVBYTES_ALL_BUFFER");
				readCount = input.read(chunk, 0, chunk.length);
				GameEngine.log((new StringBuilder()).append("END").append(
						"------RECVBYTES").append("------RECVBYTES").append(
						"------RECVBYTES").toString());
			}
		}
		catch (Exception e)
		{
			// When the owner is already closed, the exception is not recorded, but the -2 still
			// ends reading.
			if (!owner.closed)
			{
				owner.failed = true;
				errorHolder.error = e;
				running = false;
			}
		}
		if (readCount < 0)
			running = false;
		else if (readCount != 0)
		{
			if (framed)
			{
				// append the new chunk to the unread part of the buffer
				byte expanded[] = new byte[(readCount + buffer.length)
						- readPos];
				System.arraycopy(buffer, readPos, expanded, 0,
						buffer.length - readPos);
				System.arraycopy(chunk, 0, expanded, buffer.length - readPos,
						readCount);
				readPos = 0;
				buffer = expanded;
			}
			yield();
		}
	}

	private int readFrameLength()
	{
		for (; running && buffer.length - readPos < 2; fillBuffer());
		if (buffer.length - readPos < 2)
			return -1;
		short length = 0;
		// Big-endian: bytes 0x01 then 0x2C give 300.
		length = (short) ((short) (length | (short) ((buffer[readPos++] & 0xff) << 8)) | buffer[readPos++] & 0xff);
		return length;
	}

	@Override
	public final void run()
	{
		buffer = new byte[0];
		readPos = 0;
		do
		{
			if (!running)
				break;
			byte data[] = null;
			if (framed)
			{
				int length = readFrameLength();
				if (length == -1)
				{
					running = false;
					continue;
				}
				else
				{
					// Frames of length zero are skipped without queuing anything.
					if (length <= 0)
						continue;
					data = readBytes(length);
					if (data == null)
					{
						running = false;
						continue;
					}
				}
			}
			else
			{
				fillBuffer();
				// A zero-length read is skipped; a negative one has already cleared running.
				if (readCount <= 0)
					continue;
				data = new byte[readCount];
				System.arraycopy(chunk, 0, data, 0, readCount);
			}
			// Locks the same Vector that consumers lock when they take messages.
			synchronized (queue)
			{
				queue.addElement(data);
			}
			try
			{
				Thread.sleep(300L);
			}
			catch (InterruptedException e)
			{
			}
		} while (true);
	}

	@Override
	public final void start()
	{
		// running must be true before the thread starts, or run would exit on its first check.
		running = true;
		super.start();
	}
}
