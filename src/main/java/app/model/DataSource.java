/*
 * Base type for model sources, created first and then set up through initialize.
 */
package app.model;

abstract class DataSource {

    DataSource() {

    }

    abstract void initialize(ChatSettings chatSettings);
}
