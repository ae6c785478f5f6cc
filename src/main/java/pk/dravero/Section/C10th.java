/*
 * Lists database node C10th under the title Class 10th, via ClassList.
 */
package pk.dravero.Section;

public class C10th extends ClassList {

    public C10th() {
        super("C10th", "Class 10th");
    }
}
