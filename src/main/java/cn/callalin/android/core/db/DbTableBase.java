/*
 * Empty package-private class with no members or behaviour.
 */
package cn.callalin.android.core.db;

class DbTableBase {
}
