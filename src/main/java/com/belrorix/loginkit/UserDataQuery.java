package com.belrorix.loginkit;

/**
 * A query for the logged-in user's data, sent to the user data API as GraphQL.
 */
public class UserDataQuery {

  /** The GraphQL text of the query. */
  public final String query;

  UserDataQuery(String query) {
    this.query = query;
  }

  public static Builder a() {
    return new Builder();
  }

  /** Chooses which of the user's fields the query asks for. */
  public static class Builder {
    /** Asks for the user's display name. */
    public boolean asInterface;
    /** Asks for the user's external id. */
    public boolean asBinder;
    /** Asks for the user's avatar image. */
    public boolean ICustomTabsCallback;

    Builder() {}

    /** Builds the query for the chosen fields. */
    public UserDataQuery asInterface() {
      // Fields are joined with a leading space, then trimmed; asInterface and ICustomTabsCallback
      // set give "{me{displayName bitmoji{avatar}}}".
      StringBuilder fields = new StringBuilder();
      if (asInterface) {
        fields.append(" displayName");
      }
      if (asBinder) {
        fields.append(" externalId");
      }
      if (ICustomTabsCallback) {
        fields.append(" bitmoji{avatar}");
      }
      // With no field chosen the text is "{me{}}".
      return new UserDataQuery("{me{" + fields.toString().trim() + "}}");
    }
  }
}
