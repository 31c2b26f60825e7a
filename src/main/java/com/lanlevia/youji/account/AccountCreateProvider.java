/*
 * Wires the account module into the app when the module is created. It binds two service
 * interfaces to their implementations in ServiceLocator, gives AppConfig to the shared network
 * manager as its HTTP parameters, and subscribes VoidConsumer to the app-start LiveData.
 */
package com.lanlevia.youji.account;

import app.lib.core.account.AccountServiceImpl;
import app.lib.core.account.UserIdProvider;
import app.lib.core.account.config.AppConfig;
import com.lanlevia.youji.common.AppCreateProvider;
import com.lanlevia.youji.mediator.account.AccountMethodService;
import app.lib.core.service.account.SessionKey;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import com.lanlevia.youji.business_common.http.BusinessNetWorkManager;
import com.lanlevia.youji.common.AppLifeManager;

public final class AccountCreateProvider  extends AppCreateProvider {

      @Override
      public void onModuleCreate() {
         // Requests for SessionKey are answered by UserIdProvider, and AccountMethodService by
         // AccountServiceImpl.
         ServiceLocator.getInstance().register(SessionKey.class, UserIdProvider.class);
         ServiceLocator.getInstance().register(AccountMethodService.class, AccountServiceImpl.class);
         BusinessNetWorkManager.INSTANCE.setHttpParams(AppConfig.INSTANCE);
         // observeForever ties the observer to no lifecycle, so it stays subscribed until it is
         // removed.
         AppLifeManager.INSTANCE.getLiveDataAppStart().observeForever(VoidConsumer.INSTANCE);
       }

}
