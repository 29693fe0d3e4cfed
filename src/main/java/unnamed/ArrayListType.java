/*
 * Describes a collection type named kotlin.collections.ArrayList, handing its element descriptor
 * to the base.
 */
package unnamed;

public final class ArrayListType extends BaseTypeDescriptor {
    @Override
    public final String typeName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListType(ElementDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
