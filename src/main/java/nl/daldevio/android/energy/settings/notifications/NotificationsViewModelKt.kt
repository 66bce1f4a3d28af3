package nl.daldevio.android.energy.settings.notifications
