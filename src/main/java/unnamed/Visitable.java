/*
 * Declares a visit method taking a Visitor and makes implementers Cloneable.
 */
package unnamed;

public interface Visitable extends Cloneable {
    void visit(Visitor visitor);
}
