package com.lanlevia.youji.notebook;

import app.shared.module.common.AbstractInitProvider;
import app.shared.module.common.startup.registry.InitRegistry;
import app.shared.module.notebook.NoteBookServiceImpl;
import app.shared.module.notebook.NoteBookStartupTask;
import app.shared.module.service.api.NoteBookService;
import app.shared.module.service.locator.ServiceLocator;

public final class NoteBookCreateProvider extends AbstractInitProvider {
    @Override
    public void init() {

        //初始化服务注册
        ServiceLocator.instance.registry.register(NoteBookService.class, NoteBookServiceImpl.class);

        // The service binding is registered first, so whatever the startup task runs can already
        // look up NoteBookService.
        InitRegistry.register(new NoteBookStartupTask());

    }
}
