package resource;

// The object AppHelper.create() hands out.
public final class ObjectFactory {
}
