package com.belrorix.loginkit.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The body of a user data request: a GraphQL query and its variables.
 */
public class CanvasRequestBody {
  @SerializedName("query")
  final String query;

  @SerializedName("variables")
  final Map<String, Object> variables;

  /**
   * With Gson's default settings a null variables map is left out of the JSON body.
   */
  public CanvasRequestBody(String query, Map<String, Object> variables) {
    this.query = query;
    this.variables = variables;
  }
}
