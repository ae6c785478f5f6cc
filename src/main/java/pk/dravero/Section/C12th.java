/*
 * Lists database node C12th under the title Class 12th, via ClassList.
 */
package pk.dravero.Section;

public class C12th extends ClassList {

    public C12th() {
        super("C12th", "Class 12th");
    }
}
