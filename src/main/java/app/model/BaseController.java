package app.model;

public abstract class BaseController {
}
