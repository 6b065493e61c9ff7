/*
 * Intercepts the execution of every method annotated with SignClickTrace and skips the call when
 * SignClickUtils reports a double click; the annotation value serves only as a log prefix.
 */
package com.bravitix.gl.aspectj;

import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.util.SignClickUtils;
import com.socks.library.KLog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

@Aspect
public class SignClickAspectj {

  /**
   * 找到处理的切点
   * 定义一个切关注的入点,例如某个注解、某个类型、某个方法
   * 当找到对应的切入点,则下面对应方法会有所触发
   */
  @Pointcut("execution(@com.bravitix.gl.annotation.SignClickTrace * *(..))")
  public void methodAnnotated() {

  }

  /**
   * 在连接点进行方法替换
   */
  @Around("methodAnnotated()")
  public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
    MethodSignature signature = (MethodSignature) joinPoint.getSignature();
    Method method = signature.getMethod();
    SignClickTrace click = method.getAnnotation(SignClickTrace.class);
    String key = click.value();
    // A skipped call returns null to its caller without running the method body, so an annotated
    // method that returns a value yields null in that case.
    if (SignClickUtils.isDoubleClick()) {
      return null;
    } else {
      KLog.d(key + "onclick");
      return joinPoint.proceed();
    }
  }
}
