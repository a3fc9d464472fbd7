package app.model;

// Marks a list that keeps its elements unboxed.
interface PrimitiveCollection {
}
