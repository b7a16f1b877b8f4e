/*
 * Three key callbacks, for press, repeat and release, each receiving the raw key code.
 */
package calrarel.misc;

/**
 * Public entry points for key events, called by CalraRel's global key handlers.
 */
public interface PublicKeys {
    void __keyPressed(int keyCode);

    void __keyRepeated(int keyCode);

    void __keyReleased(int keyCode);
}
