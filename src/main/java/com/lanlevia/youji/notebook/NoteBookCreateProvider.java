package com.lanlevia.youji.notebook;

import com.lanlevia.youji.common.AppCreateProvider;
import lib.common.core.startup.task.registry.InitRegistry;
import app.shared.module.notebook.NoteBookServiceImpl;
import app.shared.module.notebook.NoteBookStartupTask;
import com.lanlevia.youji.mediator.notebook.NoteBookRouterService;
import com.lanlevia.youji.mediator.util.ServiceLocator;

public final class NoteBookCreateProvider extends AppCreateProvider {
    @Override
    public void onModuleCreate() {

        //初始化服务注册
        ServiceLocator.getInstance().register(NoteBookRouterService.class, NoteBookServiceImpl.class);

        // The service binding is registered first, so whatever the startup task runs can already
        // look up NoteBookRouterService.
        InitRegistry.register(new NoteBookStartupTask());

    }
}
