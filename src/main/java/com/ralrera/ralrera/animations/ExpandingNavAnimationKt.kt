package com.ralrera.ralrera.animations
