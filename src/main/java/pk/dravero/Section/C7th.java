/*
 * Lists database node C7th under the title Class 7th, via ClassList.
 */
package pk.dravero.Section;

public class C7th extends ClassList {

    public C7th() {
        super("C7th", "Class 7th");
    }
}
