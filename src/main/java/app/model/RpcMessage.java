package app.model;

/**
 * A JSON entity sent or received by the RPC tasks.
 */
public abstract class RpcMessage extends BaseJsonEntity {
}
