/*
 * Package-private contract for writing out a GenericContainer of any element type.
 */
package app.model;

interface ContainerWriter {
    public void write(GenericContainer<?> container);
}
