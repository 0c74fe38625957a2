package com.aspose.slides;

/**
     * Represents spreadsheet function.
     */
class SpreadsheetFunction {
    /**
     * Instances come only from the constants below, since both constructors are private. minArgs
     * and maxArgs are the inclusive bounds on the argument count. A maxArgs of Integer.MAX_VALUE
     * means there is no upper limit, as in SUM. A minArgs of 0, as in OR and AND, allows a call
     * with no arguments.
     */
    private SpreadsheetFunction(String name, int minArgs, int maxArgs) {
        this.name = name;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    /**
     * Fixed arity: minArgs equals maxArgs, so ABS accepts exactly one argument and DATE exactly
     * three.
     */
    private SpreadsheetFunction(String name, int args) {
        this.name = name;
        this.minArgs = args;
        this.maxArgs = args;
    }

    /**
     * Gets function name.
     */
    public final String name;

    /**
     * Gets min number of arguments the function accepts.
     */
    public final int minArgs;

    /**
     * Gets max number of arguments the function accepts.
     */
    public final int maxArgs;

    /**
     * ABS function.
     */
    public final static SpreadsheetFunction ABS = new SpreadsheetFunction("ABS", 1);

    /**
     * AVERAGE function.
     */
    public final static SpreadsheetFunction AVERAGE = new SpreadsheetFunction("AVERAGE", 1, Integer.MAX_VALUE);

    /**
     * CEILING function.
     */
    public final static SpreadsheetFunction CEILING = new SpreadsheetFunction("CEILING", 2);

    /**
     * CHOOSE function.
     */
    public final static SpreadsheetFunction CHOOSE = new SpreadsheetFunction("CHOOSE", 2, Integer.MAX_VALUE);

    /**
     * DATE function.
     */
    public final static SpreadsheetFunction DATE = new SpreadsheetFunction("DATE", 3);

    /**
     * DAYS function.
     */
    public final static SpreadsheetFunction DAYS = new SpreadsheetFunction("DAYS", 2);

    /**
     * FIND function.
     */
    public final static SpreadsheetFunction FIND = new SpreadsheetFunction("FIND", 2, 3);

    /**
     * FINDB function.
     */
    public final static SpreadsheetFunction FINDB = new SpreadsheetFunction("FINDB", 2, 3);

    /**
     * IF function.
     */
    public final static SpreadsheetFunction IF = new SpreadsheetFunction("IF", 2, 3);

    /**
     * INDEX function.
     */
    public final static SpreadsheetFunction INDEX = new SpreadsheetFunction("INDEX", 2, 4);

    /**
     * LOOKUP function.
     */
    public final static SpreadsheetFunction LOOKUP = new SpreadsheetFunction("LOOKUP", 2, 3);

    /**
     * VLOOKUP function.
     */
    public final static SpreadsheetFunction VLOOKUP = new SpreadsheetFunction("VLOOKUP", 3, 4);

    /**
     * MATCH function.
     */
    public final static SpreadsheetFunction MATCH = new SpreadsheetFunction("MATCH", 2, 3);

    /**
     * MAX function.
     */
    public final static SpreadsheetFunction MAX = new SpreadsheetFunction("MAX", 1, Integer.MAX_VALUE);

    /**
     * SUM function.
     */
    public final static SpreadsheetFunction SUM = new SpreadsheetFunction("SUM", 1, Integer.MAX_VALUE);

    /**
     * OR function.
     */
    public final static SpreadsheetFunction OR = new SpreadsheetFunction("OR", 0, Integer.MAX_VALUE);

    /**
     * AND function.
     */
    public final static SpreadsheetFunction AND = new SpreadsheetFunction("AND", 0, Integer.MAX_VALUE);
}
