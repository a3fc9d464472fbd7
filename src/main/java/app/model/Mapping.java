package app.model;

// The symbol a set of recognised strings stands for.
public interface Mapping {

    char[] getSymbols();

    boolean matches(char symbol);

    Character getSymbol(MappingContext context, int defaultValue);

    boolean isDynamic();
}
