package javax.microedition.c;

public interface c {
    void close();

    // Current state: 0 closed, 300 prepared, 400 started
    int wW();

    void bo();

    void Ei();

    void Ej();

    void Eh();

    /**
     * Implementations treat 0 or 1 as play once and any other count as loop.
     */
    void gD(int count);

    void start();
}
