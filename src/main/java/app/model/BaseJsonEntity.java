package app.model;

/**
 * Base class for JSON entities; the same as BaseJsonModel.
 */
public abstract class BaseJsonEntity extends BaseJsonModel {
}
