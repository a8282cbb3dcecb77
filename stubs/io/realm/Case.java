// Stand-in for Realm: whether string conditions match letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
