package app.model;

// What a generated message's dynamic method is asked to do; EnumSwitchMap and InvokeSwitchMap map
// these ordinals to their switch cases.
public enum ProtoMethod {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
