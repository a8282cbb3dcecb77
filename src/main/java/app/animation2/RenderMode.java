/*
 * Three rendering choices: automatic selection, hardware acceleration, or software drawing.
 */
package app.animation2;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
