package unnamed;

//region ArrayListType: Class representing the ArrayList collection type.
public final class ArrayListType extends BaseTypeDescriptor {
    //region ArrayListType: Return the type name as "kotlin.collections.ArrayList".
    @Override
    public final String typeName() {
        // This fixed name is reported for every instance, whatever element descriptor it wraps.
        return "kotlin.collections.ArrayList";
    }
    //endregion ArrayListType: Return the type name as "kotlin.collections.ArrayList".

    public ArrayListType(ElementDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
//endregion ArrayListType: Class representing the ArrayList collection type.
