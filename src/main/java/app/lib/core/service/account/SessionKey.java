package app.lib.core.service.account;

/**
 * The key under which the login session service is registered in the ServiceLocator.
 */
public interface SessionKey {
}
