package com.ralrera.ralrera.logService

import com.ralrera.ralrera.logService.errorLoggers.ErrorLogger
import com.ralrera.ralrera.logService.eventLoggers.EventLogger

// This is a CompositeLogger interface
interface LogService: ErrorLogger, EventLogger
