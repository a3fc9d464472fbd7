package app.model;

/** Binds a script value into an environment and gives the environment that results. */
interface ValueBinder {
    Environment bind(ScriptValue value);
}
