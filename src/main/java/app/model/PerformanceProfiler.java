package app.model;

public class PerformanceProfiler {
}
