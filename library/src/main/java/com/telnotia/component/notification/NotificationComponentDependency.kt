package com.telnotia.component.notification

interface NotificationComponentDependency {
    val notificationRenderer: INotificationRenderer
}
