package com.lanlevia.youji.accountbook;

import lib.common.core.component.ComponentBinding;
import lib.common.core.component.InitConfig;
import lib.common.core.service.binding.AppServiceBinding;
import lib.common.core.service.locator.ServiceLocator;
import lib.common.core.startup.AbstractInitProvider;
import lib.common.core.startup.task.registry.InitRegistry;

//记账本初始化提供者：注册服务绑定和初始化配置
public final class AccountBookCreateProvider extends AbstractInitProvider {
    @Override
    public void onInit() {
        ServiceLocator locator = ServiceLocator.InstanceHolder.INSTANCE;
        Class factoryInitClazz = AppServiceBinding.class;
        Class componentFactoryClazz = ComponentBinding.class;
        // Binds AppServiceBinding to ComponentBinding in the shared locator, and does so before
        // InitConfig is registered so the binding already exists when that config is added.
        locator.bind(factoryInitClazz, componentFactoryClazz);
        InitRegistry.register(new InitConfig());
    }
}
