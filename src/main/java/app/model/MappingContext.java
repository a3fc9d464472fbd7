package app.model;

// What a dynamic Mapping looks at to choose its symbol.
public interface MappingContext {
}
