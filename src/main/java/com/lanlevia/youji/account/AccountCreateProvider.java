package com.lanlevia.youji.account;

import app.lib.core.account.AccountServiceImpl;
import app.lib.core.account.UserIdProvider;
import app.lib.core.account.config.AppConfig;
import app.lib.core.mvvm.AbstractInitProvider;
import app.lib.core.service.account.AccountService;
import app.lib.core.service.account.SessionKey;
import app.lib.core.service.locator.ServiceLocator;
import app.lib.core.ui.infra.config.ConfigRegistry;
import app.lib.core.ui.infra.event.EventBus;

/**
 * Startup hook that binds each service key to its implementation, then installs the account config
 * and the loading observer.
 */
public final class AccountCreateProvider  extends AbstractInitProvider {

      @Override
      public void registerServices() {
         // Requests for SessionKey are answered by UserIdProvider, and AccountService by
         // AccountServiceImpl.
         ServiceLocator.Companion.instance.registerService(SessionKey.class, UserIdProvider.class);
         ServiceLocator.Companion.instance.registerService(AccountService.class, AccountServiceImpl.class);
         ConfigRegistry.setup(AppConfig.INSTANCE);
         EventBus.register(VoidConsumer.INSTANCE);
       }

}
