// Stand-in for the platform runtime: a database transaction. Lists only take it; nothing here reads through it.
package ixtazo.hubedition.runtimeplatform.db;

public class DbTransaction
{
}
