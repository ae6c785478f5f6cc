/*
 * Lists database node C8th under the title Class 8th, via ClassList.
 */
package pk.dravero.Section;

public class C8th extends ClassList {

    public C8th() {
        super("C8th", "Class 8th");
    }
}
