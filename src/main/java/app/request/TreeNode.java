package app.request;

/**
 * Marker of a request-manager tree node (no members are called through it).
 */
public interface TreeNode {
}
