package com.lanlevia.youji.accountbook;

import lib.common.core.component.ComponentBinding;
import lib.common.core.component.InitConfig;
import com.lanlevia.youji.common.AppCreateProvider;
import com.lanlevia.youji.mediator.accountbook.IAccountBookService;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import lib.common.core.startup.task.registry.InitRegistry;

//记账本初始化提供者：注册服务绑定和初始化配置
public final class AccountBookCreateProvider extends AppCreateProvider {
    @Override
    public void onModuleCreate() {
        // Binds IAccountBookService to ComponentBinding in the shared locator, and does so before
        // InitConfig is registered so the binding already exists when that config is added.
        ServiceLocator.getInstance().register(IAccountBookService.class, ComponentBinding.class);
        InitRegistry.register(new InitConfig());
    }
}
