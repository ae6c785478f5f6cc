/*
 * Lists database node C11th under the title Class 11th, via ClassList.
 */
package pk.dravero.Section;

public class C11th extends ClassList {

    public C11th() {
        super("C11th", "Class 11th");
    }
}
