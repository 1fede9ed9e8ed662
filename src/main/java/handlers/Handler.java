package handlers;

// Tells whether a value is of the kind this handler takes.
public interface Handler {
    Boolean accepts(Object o);
}
