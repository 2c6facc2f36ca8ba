package com.ralrera.ralrera.constants
