/*
 * Lets a caller show or hide something through one boolean switch.
 */
package unnamed;

public interface VisibilityController {
    void setVisible(boolean visible);
}
