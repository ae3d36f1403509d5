package com.brivovex.vpr.expression;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the distinct variable ids that a filter names, in the order they first appear.
 */
public class UniqueVariableIdsFilterListener extends FilterBaseListener {

  private final Set<String> variableIds = new LinkedHashSet<>();

  @Override
  public void exitVariable(FilterParser.VariableContext ctx) {
    variableIds.add(ctx.ID().getText());
  }

  public Set<String> getVariableIds() {
    return Collections.unmodifiableSet(variableIds);
  }
}
