package app.model;

public class RpcMessage {
}
