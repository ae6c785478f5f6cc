/*
 * Lists database node C6th under the title Class 6th, via ClassList.
 */
package pk.dravero.Section;

public class C6th extends ClassList {

    public C6th() {
        super("C6th", "Class 6th");
    }
}
