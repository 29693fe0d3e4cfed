/*
 * Abstract descriptor that keeps the element descriptor it wraps. Subclasses supply typeName.
 */
package unnamed;

public abstract class BaseTypeDescriptor implements ElementDescriptor {
    public final ElementDescriptor elementDescriptor;

    public BaseTypeDescriptor(ElementDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }
}
