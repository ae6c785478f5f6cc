/*
 * Lists database node C9th under the title Class 9th, via ClassList.
 */
package pk.dravero.Section;

public class C9th extends ClassList {

    public C9th() {
        super("C9th", "Class 9th");
    }
}
