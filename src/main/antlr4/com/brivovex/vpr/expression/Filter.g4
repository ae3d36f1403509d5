grammar Filter;

parse
    : filter EOF
    ;

filter
    : variable '<=' value   # CompareLTE
    | variable '<' value    # CompareLT
    | variable '>' value    # CompareGT
    | variable '>=' value   # CompareGTE
    | variable '==' value   # CompareEQ
    | variable '!=' value   # CompareNEQ
    | '!' filter            # FilterNot
    | filter '&' filter     # FilterAnd
    | filter '|' filter     # FilterOr
    | '(' filter ')'        # FilterPar
    ;

value
    : DECIMAL
    | INTEGER
    ;

variable
    : ID
    ;

DECIMAL : '-'? [0-9]+ '.' [0-9]+ ;
INTEGER : '-'? [0-9]+ ;
ID      : [a-zA-Z_] [a-zA-Z_0-9]* ;
WS      : [ \t\r\n]+ -> skip ;
