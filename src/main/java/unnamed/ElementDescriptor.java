package unnamed;

/**
 * Anything that can report the name of the type it describes.
 */
public interface ElementDescriptor {
    String typeName();
}
