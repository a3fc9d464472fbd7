package app.model;

// Maps the numbers of a message enum of type T back to its constants.
interface DdmHandleThread<T> {
}
